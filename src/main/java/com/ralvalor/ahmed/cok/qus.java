package com.ralvalor.ahmed.cok;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A question cached in Realm for offline use: i1 is the id, i2 the question and i3 the answer.
 */
public class qus extends RealmObject {

    @PrimaryKey
    private String i1;

    private String i2;

    private String i3;

    public String getI1() {
        return i1;
    }

    public void setI1(String i1) {
        this.i1 = i1;
    }

    public String getI2() {
        return i2;
    }

    public void setI2(String i2) {
        this.i2 = i2;
    }

    public String getI3() {
        return i3;
    }

    public void setI3(String i3) {
        this.i3 = i3;
    }
}

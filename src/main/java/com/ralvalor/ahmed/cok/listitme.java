package com.ralvalor.ahmed.cok;

/**
 * One row of the questions grid: t1 is the id, t2 the question and t3 the answer.
 */
public class listitme {

    String t1, t2, t3;

    public listitme(String t1, String t2, String t3) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
    }
}

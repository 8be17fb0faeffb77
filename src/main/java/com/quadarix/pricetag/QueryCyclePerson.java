/*
 * Holds one integer query cycle; a cycle of 30 prints as "Query-cycle":30.
 */
package com.quadarix.pricetag;

class QueryCyclePerson {
    private int Cycle;

    public void setCycle(int cycle) {
        Cycle = cycle;
    }

    public int getCycle() {
        return Cycle;
    }

    @Override
    public String toString() {
        return "\"Query-cycle\":" + getCycle();
    }
}

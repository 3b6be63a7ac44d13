/*
 * Two modes, L0 and L1, whose int codes 0 and 1 value() returns.
 */
package app.config;

public enum ReportMode {
    L0(0),
    L1(1);

    public final int code;

    ReportMode(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}

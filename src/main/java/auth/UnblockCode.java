/*
 * Holds an unblock code string with EMPTY and INVALID sentinels, and masks digits in toString.
 */
package auth;

import N3.G_2;

import java.util.regex.Pattern;

/**
 * No equals or hashCode is declared, so instances compare by identity. Two UnblockCode("12") are
 * not equal, and only the sentinel references themselves match EMPTY or INVALID.
 */
public final class UnblockCode {

    public static final UnblockCode EMPTY = new UnblockCode("");
    public static final UnblockCode INVALID = new UnblockCode("WRONG");

    public final String value;

    public UnblockCode(String value) {
        this.value = value;
    }

    public final String toString() {
        Pattern compile = Pattern.compile("\\d");
        G_2.n("compile(...)", compile);
        String str = this.value;
        G_2.o("input", str);
        String replaceAll = compile.matcher(str).replaceAll("*");
        G_2.n("replaceAll(...)", replaceAll);
        return "UnblockCode(value=" + replaceAll + ")";
    }
}

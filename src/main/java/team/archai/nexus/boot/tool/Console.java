/*
 * Prints lines after rendering jansi markup into ANSI escape codes; err colours the text red, info
 * colours it cyan, and log and out print it unchanged.
 */
package team.archai.nexus.boot.tool;

import org.fusesource.jansi.Ansi;

public class Console {

    public static void log(String s) {
        System.out.println(Ansi.ansi().render(s));
    }

    public static void out(String s) {
        System.out.println(Ansi.ansi().render(s));
    }

    public static void err(String s) {
        // Goes to standard output like the other methods; only the colour differs.
        System.out.println(Ansi.ansi().render("@|RED " + s + "|@"));
    }

    public static void info(Object s) {
        System.out.println(Ansi.ansi().render("@|CYAN " + s + "|@"));
    }


}

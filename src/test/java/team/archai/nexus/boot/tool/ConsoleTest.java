/*
 * Captures standard output to check that Console renders its markup into ANSI color codes.
 */
package team.archai.nexus.boot.tool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ConsoleTest {

    @Test
    void markupIsRenderedToAnsiOnStandardOut() {
        PrintStream original = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            Console.out("@|GREEN ok|@");
            // err output is expected in the captured standard out as well, colored red.
            Console.err("bad");
        } finally {
            // Restored in finally so later tests print normally even if a call throws.
            System.setOut(original);
        }
        String text = captured.toString();
        assertTrue(text.contains("\u001B[32mok"), text);
        assertTrue(text.contains("\u001B[31mbad"), text);
    }
}

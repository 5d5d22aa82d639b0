/*
 * Starts the game once through Knot with a player name and four numbers, capturing standard output
 * while it runs. Each test then searches that one text for a VarLong encoding, a virtual
 * chat-filter thread, a verified login profile or a sent key.
 */
package one.pkg.fnp_patcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.*;

class GameStartTest {
    static String printed;

    @BeforeAll
    static void startGame() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Knot.main(new String[] {"net.minecraft.client.main.Main", "bob", "127", "300", "16384", "-1"});
        System.setOut(console);
        printed = out.toString();
    }

    @Test
    void varLong() {
        // The shifts are unsigned, so for -1 all 64 bits are written: nine ff bytes hold 63 bits
        // and a final 01 holds the last bit.
        assertTrue(printed.contains("127: 1 bytes 7f\n300: 2 bytes ac02\n16384: 3 bytes 808001\n-1: 10 bytes ffffffffffffffffff01"), printed);
    }

    @Test
    void chatFilterWorker() {
        assertTrue(printed.matches("(?s).*VirtualThread\\[#\\d+,Chat-Filter-Worker-\\d+].*"), printed);
    }

    @Test
    void serverLogin() {
        assertTrue(printed.matches("(?s).*verifying GameProfile\\[id=.+, name=bob].*"), printed);
    }

    @Test
    void clientLogin() {
        assertTrue(printed.contains("key sent: true"), printed);
    }
}

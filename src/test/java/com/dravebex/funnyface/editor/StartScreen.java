/*
 * Boots the app on a Robolectric device that prints to standard output, then reads typed commands
 * from standard input one line at a time and runs each on the device until input ends.
 */
package com.dravebex.funnyface.editor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Not a surefire test (the name does not match): boots the app, then runs typed commands. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Device device = new Device(System.out).boot();
        device.show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // Blank lines and lines starting with # are skipped before the echo, so they leave
            // nothing in the output.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!device.run(line)) {
                    System.out.println("unknown command: " + line);
                }
            } catch (Exception e) {
                // An exception ends only this command; the loop keeps reading the next line.
                System.out.println("error: " + e);
            }
        }
    }
}

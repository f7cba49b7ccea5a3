/*
 * Runs aapt over the manifest and resources, then checks every public field of R's nested classes
 * against the text symbol list it writes to target/R.txt.
 */
package demolition.derby.car.destruction.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void everyConstantOfRNamesAResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start();
        // A nonzero exit fails here, before the test reads a symbol file that may be missing or
        // stale.
        assertEquals(0, aapt.waitFor());
        String symbols = Files.readString(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                String name = field.getName();
                // The spaces on both sides stop a name from matching inside a longer one, such as
                // "icon" inside "icon_big"; the field name serves as the failure message.
                assertTrue(name, symbols.contains(" " + type.getSimpleName() + " " + name + " "));
            }
        }
    }
}

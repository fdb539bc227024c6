/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the device info (a install id, b model, c release, d package, e sdk version, f generated); a(file) reads or writes the install id. */
package e.c.a.a.a;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class d {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public boolean f;

    public String a(File file) throws IOException {
        if (!file.exists()) {
            Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

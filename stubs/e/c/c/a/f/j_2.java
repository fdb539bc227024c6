/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): IDCardResultParser. */
package e.c.c.a.f;

public class j_2 {
    public final String side;

    public j_2(String side) {
        this.side = side;
    }
}

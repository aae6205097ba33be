package flc.ast.bean;

/** A crop ratio: a its label, b its icon, c width / height (-1 for free), d chosen. */
public class d {
    public String a;
    public int b;
    public float c;
    public boolean d;

    public d(String a, int b, float c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

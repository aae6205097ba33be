package flc.ast.bean;

/** A shown picture: a its path, b marked. */
public class f {
    public String a;
    public boolean b;

    public f(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

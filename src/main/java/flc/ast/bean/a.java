package flc.ast.bean;

import java.util.List;

/** An album as it is stored: a its id (creation time, "Private", or "" for the add tile), b its name, c its pictures' paths. */
public class a {
    public String a;
    public String b;
    public List<String> c;

    public a(String a, String b, List<String> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

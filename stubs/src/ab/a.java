// Stand-in for a third-party library internal (obfuscated as ab.a, the options of the shapes in
// shape/): only the field that shape/StrokePaintShape reads.
package ab;

public class a {
    public float g;
}

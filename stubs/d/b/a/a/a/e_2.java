// Stand-in for NewbieGuide's OnPageChangedListener (relocated, shrunk name e_2): the page shown changed.
package d.b.a.a.a;

public interface e_2 {
    void J(int page);
}

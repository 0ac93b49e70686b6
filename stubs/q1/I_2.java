// Stand-in for the consent SDK's lazy holder of the consent manager.
package q1;

public final class I_2 {
    public final Object value;

    public I_2(Object value) {
        this.value = value;
    }

    public Object a_4() {
        return value;
    }
}

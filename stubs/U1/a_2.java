// Stand-in for the consent SDK's request parameters and their builder.
package U1;

public final class a_2 {
    /** Tag for users under the age of consent. */
    public boolean i;

    public a_2(int kind) {
    }

    public a_2(a_2 builder) {
        this.i = builder.i;
    }
}

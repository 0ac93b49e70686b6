// Stand-in for the ad SDK's banner size (width and height in dp); no ad service is contacted.
package C0;

public final class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 i = new g_2(320, 50);
    /** Marks a size that could not be worked out. */
    public static final g_2 k = new g_2(0, 0);

    public final int a;
    public final int b;
    /** Set for an adaptive size. */
    public boolean d;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

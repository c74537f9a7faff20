/*
 * Holds three ints whose equality and hash are both based on all three values.
 */
package unnamed;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass values means a subclass instance never equals an IntTriple.
        if (o == null || getClass() != o.getClass()) return false;

        IntTriple that = (IntTriple) o;

        if (first != that.first) return false;
        if (second != that.second) return false;
        return third == that.third;
    }

    @Override
    public int hashCode() {
        int result = first;
        result = 31 * result + second;
        // Example: (1,2,3) gives 1, then 31*1+2=33, then 31*33+3=1026.
        result = 31 * result + third;
        return result;
    }
}

// Stand-in for Guava's Supplier: a is get.
package a8;

public interface t5_2 {
    Object a();
}

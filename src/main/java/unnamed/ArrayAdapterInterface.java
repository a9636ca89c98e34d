/*
 * Describes one array kind: its element byte size, length, tag and allocation of new arrays.
 */
package unnamed;

interface ArrayAdapterInterface {
    public abstract int getElementSizeInBytes();
    public abstract int getArrayLength(Object array);
    public abstract String getTag();
    public abstract Object newArray(int num);

}

/*
 * Contract for sized in-memory data whose get result has class getDataClass.
 */
package resource;

/**
 * A piece of data held in memory, with its size and the class of the object that get returns.
 */
public interface DataResource {
    void release();

    int getSize();

    Class getDataClass();

    Object get();
}

/*
 * Loader contract: handles checks whether a model is supported, and buildLoadData builds load data
 * for given dimensions and options.
 */
package unnamed;

public interface ModelLoader {

  ResourceHolder buildLoadData(Object object, int i, int j, LoadOptions loadOptions);

  boolean handles(Object object);
}

/*
 * Base of a plot that ties data to a view. load turns a DataFrame into a model through the
 * subclass's createModel and hands it to the view, while subclasses supply the view and the native
 * component.
 */
package com.daltevex.cartoplot;

import com.daltevex.license.LicenseModel;
import com.daltevex.molap.dataframe.DataFrame;

public abstract class AbstractCartoPlot<N, C, R, Col> {

    /**
     * Static, so one license model is shared by every plot instance.
     */
    protected static LicenseModel licenseModel;

    protected CartoPlotView<N, C> view;

    protected CartoPlotController controller;

    private CartoPlotModel<C, R, Col> model;

    public CartoPlotModel<C, R, Col> getModel() {
        return model;
    }

    /**
     * view must already be assigned, because the model is passed straight to it, and the view
     * rebuilds its layers on each call.
     */
    public void setModel(CartoPlotModel<C, R, Col> model) {
        this.model = model;
        view.setModel(model);
    }

    public void load(DataFrame dataFrame) {
        setModel(createModel(dataFrame));
    }

    public CartoPlotView<N, C> getView() {
        return view;
    }

    protected abstract CartoPlotView<N, C> createView();

    protected abstract CartoPlotModel<C, R, Col> createModel(DataFrame dataFrame);

    public abstract N getNativeComponent();
}

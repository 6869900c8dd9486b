/*
 * Contract for a map view: it exposes its platform component and the screen transform that
 * controllers pan and zoom, and it accepts a model and a license model.
 */
package com.daltevex.cartoplot;

import com.daltevex.license.LicenseModel;
import com.daltevex.transform.ScreenTransform;

public interface CartoPlotView<N, C> {

    N getNativeComponent();

    ScreenTransform getScreenTransform();

    void setModel(CartoPlotModel<C, ?, ?> model);

    void setLicenseModel(LicenseModel licenseModel);
}

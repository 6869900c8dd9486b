/*
 * Provides a Swing plot component that shows its view inside an overlay-layout container and
 * builds its model from a Swing table model or a data frame. The no-argument constructor creates
 * the view, hands it the shared static license model, builds the controller on that view, and
 * mounts the view's component. The other constructors run it first and then install a model. A
 * license key must therefore be set before construction to reach a new plot's view.
 */
package com.daltevex.cartoplot.swing;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.ApplicationModelFactory;
import com.daltevex.cartoplot.AbstractCartoPlot;
import com.daltevex.cartoplot.CartoPlotController;
import com.daltevex.cartoplot.CartoPlotModel;
import com.daltevex.cartoplot.CartoPlotView;
import com.daltevex.cartoplot.DefaultCartoPlotModel;
import com.daltevex.cartoplot.swing.georeferencing.SwingGeoReferencingServiceFactory;
import com.daltevex.colormap.swing.SwingColorMapFactory;
import com.daltevex.data.dataframe.DefaultDataFrame;
import com.daltevex.helper.TableHelper;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.molap.dataframe.DataFrame;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.OverlayLayout;
import javax.swing.table.TableModel;

public class SwingCartoPlot<R, C> extends AbstractCartoPlot<JComponent, Color, R, C> {

    /**
     * An anonymous subclass is needed because JComponent is abstract.
     */
    private final JComponent nativeComponent = new JComponent() {

    };

    public SwingCartoPlot() {
        // OverlayLayout stacks every child in the same area, so later overlays can share the
        // view's space.
        nativeComponent.setLayout(new OverlayLayout(nativeComponent));
        view = createView();
        // The view receives whichever license model the static field holds at this moment.
        view.setLicenseModel(licenseModel);
        controller = createController(view);
        nativeComponent.add(view.getNativeComponent());
        nativeComponent.validate();
    }

    public SwingCartoPlot(CartoPlotModel model) {
        // Chaining first ensures the view and controller exist before the model is set.
        this();
        setModel(model);
    }

    public SwingCartoPlot(TableModel tableModel) {
        this();
        load(tableModel);
    }

    public SwingCartoPlot(DataFrame dataFrame) {
        this();
        load(dataFrame);
    }

    public static void setLicenseKey(String username, String key) {
        // Replaces the shared static model, so only plots constructed afterwards pick it up.
        licenseModel = new SimpleLicenseModel(ApplicationModelFactory.CARTOPLOT_API, username, key);
    }

    void load(TableModel tableModel) {
        setModel(createModel(tableModel));
    }

    @Override
    public SwingCartoPlotView getView() {
        // The cast holds because createView, even when overridden, must return a
        // SwingCartoPlotView.
        return (SwingCartoPlotView) view;
    }

    protected CartoPlotModel createModel(TableModel tableModel) {
        // Wraps the table in a DefaultDataFrame and reuses the data frame path.
        return createModel(new DefaultDataFrame(tableModel));
    }

    protected CartoPlotModel<Color, R, C> createModel(DataFrame dataFrame) {

        // The georeferencing factory is chosen for this particular data frame, and its default
        // service is used.
        return new DefaultCartoPlotModel(dataFrame, SwingColorMapFactory.getInstance(), SwingGeoReferencingServiceFactory.getInstance(dataFrame).getDefault());
    }

    @Override
    protected SwingCartoPlotView createView() {
        return new SwingCartoPlotView();
    }

    protected CartoPlotController createController(CartoPlotView view) {
        return new SwingCartoPlotController(view);
    }

    @Override
    public JComponent getNativeComponent() {
        return nativeComponent;
    }

    // Testing
    public static void main(String args[]) {
        // Set before construction so the plot's view gets this license.
        setLicenseKey("Example Licensee", "XXXXX-XXXXX-XXXXX-XXXXX-XXXXX-XXXXX");

        TableModel tableModel = TableHelper.createRandomCartoTableModel(3, 10000, 10);
        SwingCartoPlot cartoPlot = new SwingCartoPlot(tableModel);
        cartoPlot.getModel();

        ApplicationModel applicationModel = ApplicationModelFactory.HIGHD_API_V1;
        final JFrame frame = new JFrame(applicationModel.getName() + " " + applicationModel.getVersion() + ", Copyright (c) " + applicationModel.getCopyright() + " " + applicationModel.getEdition());
        frame.setSize(600, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new SwingCartoPlotPanel(cartoPlot));
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }


}

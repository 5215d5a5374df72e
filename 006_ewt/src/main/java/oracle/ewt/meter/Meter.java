/*
 * Base of widgets that draw a BoundedRangeModel's value. setModel moves one change listener from
 * model to model, and that listener repaints on each change. The default model runs from 0 to 100
 * and starts at 0.
 */
package oracle.ewt.meter;

import java.awt.Dimension;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows the value of a BoundedRangeModel; repaints when it changes.
 */
public abstract class Meter extends LWComponent
{
  protected Meter()
  {
    this(new BoundedRangeModelImpl(0, 100, 0));
  }

  protected Meter(BoundedRangeModel model)
  {
    _listener = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        repaint();
      }
    };
    setModel(model);
  }

  public BoundedRangeModel getModel()
  {
    return _model;
  }

  public void setModel(BoundedRangeModel model)
  {
    if (_model != null)
      _model.removeChangeListener(_listener);
    _model = model;
    if (model != null)
      model.addChangeListener(_listener);
    repaint();
  }

  /**
   * The part of the range the value has reached, 0 to 1.
   */
  protected double getFraction()
  {
    int range = _model.getMaximum() - _model.getMinimum();
    if (range <= 0)
      return 0;
    // Example: minimum 0, maximum 200 and value 50 give 0.25; values outside the range clamp to 0
    // or 1, and an empty or inverted range gives 0.
    return Math.max(0, Math.min(1, (double)(_model.getValue() - _model.getMinimum()) / range));
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  private BoundedRangeModel _model;
  private ChangeListener _listener;
}

/*
 * Parent-data modifier that writes its fraction and enabled flag into row/column parent data, as
 * weight and fill.
 */
package unnamed;

public final class LayoutWeightNode extends ModifierNode implements ParentDataProvider
{
    public boolean enabled;
    public float fraction;
    
    @Override
    public final Object modifyParentData(final DensityScope density, final Object o) {
        RowColumnData data;
        // An existing RowColumnData is updated in place; anything else, null included, is replaced
        // by a new one.
        if (o instanceof RowColumnData) {
            data = (RowColumnData)o;
        }
        else {
            data = null;
        }
        if (data == null) {
            data = new RowColumnData();
        }
        data.weight = this.fraction;
        data.fill = this.enabled;
        return data;
    }
}

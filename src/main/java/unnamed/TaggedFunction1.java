/*
 * One-argument function whose behaviour depends on $id$. Id 0 fills a lazy list with an optional
 * leading item and one item per list element. Any other id seeks the shared media player to a
 * position proportional to where the argument falls along a width. The enabled flag gates the
 * leading item in the first case and the whole seek in the second.
 */
package unnamed;

import android.media.MediaPlayer;

import java.util.List;

public final class TaggedFunction1 implements Function1 {

    public final byte $id$;
    public final boolean enabled;
    public final Object items;
    public final Object content;

    public TaggedFunction1(boolean z, Object obj, Object obj2, byte b) {
        this.$id$ = b;
        this.enabled = z;
        this.items = obj;
        this.content = obj2;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.$id$;
        Unit unit = Unit.INSTANCE;
        Object obj = this.content;
        Object obj2 = this.items;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                List list = (List) obj2;
                Function1 content = (Function1) obj;
                LazyListScope lazyListScope = (LazyListScope) arg;
                lazyListScope.getClass();
                // When enabled, one extra item is added before the list items and rendered by the
                // content function.
                if (z) {
                    ActionLambda content2 = new ActionLambda(content, (byte) 1);
                    LazyListScope.item(lazyListScope, null, new ComposableLambdaInvoker(832182502, true, content2), 3);
                }
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda((byte) 5);
                // Each list element gets its own item, with its key, its content type and its
                // renderer all derived from the same list.
                int size = list.size();
                IndexedItems indexedItems = new IndexedItems(itemKeyLambda, list, (byte) 4);
                ItemContentType itemContentType = new ItemContentType(list, (byte) 0);
                ItemRenderer itemRenderer = new ItemRenderer(list, content, (byte) 0);
                lazyListScope.items(size, indexedItems, itemContentType, new ComposableLambdaInvoker(802480018, true, itemRenderer));
                return unit;
            default:
                String uri = (String) obj2;
                Cancellable cancellable = (Cancellable) obj;
                ShaderStyle shaderStyle = (ShaderStyle) arg;
                if (z) {
                    ElapsedTimeFlow elapsedTimeFlow = PlayerState.stateFlow;
                    // The seek fraction is the high 32 bits of the argument's packedSize, read as
                    // a float, divided by the high 32 bits of the other object's packedSize, read
                    // as an int. For example, 150.0 over 300 gives 0.5.
                    float f4 = Float.intBitsToFloat((int) (shaderStyle.packedSize >> 32)) / (int) (((PointerInputHolder) cancellable).packedSize >> 32);
                    uri.getClass();
                    MediaPlayer mediaPlayer = PlayerState.mediaPlayer;
                    if (mediaPlayer != null) {
                        ElapsedTimeFlow elapsedTimeFlow2 = PlayerState.stateFlow;
                        // Seeks only when the player is playing this uri. With a fraction of 0.5
                        // and a 10000 ms duration it seeks to 5000 ms, then stores the new
                        // position in the state flow.
                        if (MatrixUtils.areEqual(((PlayerUiState) elapsedTimeFlow2.getValue()).source, uri)) {
                            mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * f4));
                            elapsedTimeFlow2.updateState(null, PlayerUiState.copy((PlayerUiState) elapsedTimeFlow2.getValue(), false, mediaPlayer.getCurrentPosition(), 11));
                        }
                    }
                }
                return unit;
        }
    }
}

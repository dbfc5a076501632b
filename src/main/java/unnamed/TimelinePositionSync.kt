package unnamed

import kotlinx.coroutines.withContext

/**
 * Variant 0 runs gesture tracking; variant 1 applies the selection found by the
 * provider to the text field.
 */
internal class TimelinePositionSync : suspend (Any?) -> Unit {
    private val variant: Byte
    private val provider: Any?
    private val subject: Any?
    private val position: Long
    private val source: Any?
    private val target: Any?
    private val handler: Any?

    constructor(
        provider: SelectionProvider,
        text: String,
        selection: Long,
        previousSelection: TextSpan?,
        fieldState: FieldState,
        mapping: OffsetMapper,
    ) {
        variant = 1
        this.provider = provider
        subject = text
        position = selection
        source = previousSelection
        target = fieldState
        handler = mapping
    }

    constructor(
        tracker: GestureTracker,
        calculator: PositionCalculator,
        input: PositionInput,
        position: Long,
        callback: GestureCallback,
    ) {
        variant = 0
        provider = null
        subject = tracker
        source = calculator
        target = input
        this.position = position
        handler = callback
    }

    /**
     * Variant 0 anchors the tracker and starts tracking. Any other variant looks up a selection
     * and applies it to the field.
     */
    override suspend fun invoke(receiver: Any?) {
        when (variant.toInt()) {
            0 -> {
                val input = target as PositionInput
                val calculator = source as PositionCalculator
                val tracker = subject as GestureTracker
                // The anchor is set before tracking starts, so both blocks begin from the position
                // just calculated.
                tracker.anchor = calculator.calculate(input, position)
                val callback = handler as GestureCallback
                tracker.track(
                    TrackingBlock(calculator, tracker, callback, receiver as GestureScope),
                    CompletionBlock(calculator, tracker, input, 3),
                )
            }
            else -> {
                val mapping = handler as OffsetMapper
                val text = subject as String
                val fieldState = target as FieldState
                val selectionProvider = provider as SelectionProviderImpl
                // The lookup is skipped for empty text or a collapsed span. The range is then null
                // and the field is left unchanged.
                val range: TextSpan? = if (text.length != 0 && !TextSpan(position).collapsed) {
                    // The lookup suspends on the provider's dispatcher, so the field may change
                    // before it returns.
                    withContext(
                        selectionProvider.dispatcher,
                        ProviderCall(selectionProvider, SelectionLookup(position, null, selectionProvider, text), null, 4),
                    )
                } else {
                    null
                }
                if (range != null) {
                    // The start offset is in the upper 32 bits and the end in the lower 32. For
                    // example, 0x0000000300000007 gives start 3 and end 7, and each is mapped
                    // separately.
                    val packed = range.packedValue
                    val mapped = TextSpans.of(
                        mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt()),
                    )
                    // The selection is applied only if it differs from the previous one and the
                    // field still has the same text and offset mapping that were captured before
                    // suspending.
                    if (mapped != source as TextSpan? &&
                        fieldState.value.annotatedString.text == text &&
                        mapping === fieldState.offsetMapping
                    ) {
                        fieldState.onValueChange(FieldState.createValue(fieldState.value.annotatedString, mapped))
                        // This records what was applied, so the next run can compare against it.
                        fieldState.appliedSelection = mapped
                    }
                }
            }
        }
    }
}

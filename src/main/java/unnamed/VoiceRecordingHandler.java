/*
 * Function1 that runs one of two callbacks, chosen by classId, over six captured values. Case 0
 * places each Placeable in a box next to its Measurable. Any other classId ends a voice recording,
 * and the argument says whether to send it. Sending stops the AmplitudeRecorder, builds a
 * VoiceRecording with at most 100 amplitude samples and launches SendVoiceMessageCoroutine on the
 * RoomTimeline; cancelling discards the output file.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VoiceRecordingHandler implements Function1 {
    /**
     * 0 selects placement. Every other value selects the recording branch, whose six fields are
     * the recorder, a Context, the timeline and three MutableState values.
     */
    public final byte classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public VoiceRecordingHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke(Object obj) {
        VoiceRecording recording;
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.sixth;
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (i) {
            case 0:
                Placeable[] layoutPlaceableArr = (Placeable[]) obj7;
                List<Measurable> list = (List) obj6;
                MeasureScope measureScope = (MeasureScope) obj5;
                IntHolder intHolder = (IntHolder) obj4;
                IntHolder intHolder2 = (IntHolder) obj3;
                MeasurePolicy yjVar = (MeasurePolicy) obj2;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int length = layoutPlaceableArr.length;
                int i2 = 0;
                int i3 = 0;
                // i2 and i3 advance together, so the Measurable list must be at least as long as
                // the Placeable array or get throws.
                while (i2 < length) {
                    Placeable layoutPlaceable = layoutPlaceableArr[i2];
                    // Each Placeable is placed with the same layout direction, the two IntHolder
                    // values and the alignment taken from the MeasurePolicy; only the Placeable
                    // and its Measurable vary.
                    BoxPlacement.placeInBox(placementScope, layoutPlaceable, list.get(i3), measureScope.getLayoutDirection(), intHolder.value, intHolder2.value, BoxPlacement.alignment(yjVar));
                    i2++;
                    i3++;
                }
                return unit;
            default:
                AmplitudeRecorder amplitudeRecorder = (AmplitudeRecorder) obj7;
                Context context = (Context) obj6;
                RoomTimeline roomTimeline = (RoomTimeline) obj5;
                MutableState mutableState = (MutableState) obj4;
                MutableState mutableState2 = (MutableState) obj3;
                MutableState mutableState3 = (MutableState) obj2;
                // The first state is set to false before anything else, on both the send and the
                // cancel path.
                mutableState.setValue(Boolean.FALSE);
                if (((Boolean) obj).booleanValue()) {
                    MediaRecorder mediaRecorder = amplitudeRecorder.recorder;
                    // With no MediaRecorder there is nothing to send, so recording stays null,
                    // which leads to the toast below.
                    if (mediaRecorder == null) {
                        recording = null;
                    } else {
                        File file = amplitudeRecorder.outputFile;
                        // The duration is wall-clock milliseconds since startTime, taken before
                        // stop runs.
                        long currentTimeMillis = System.currentTimeMillis() - amplitudeRecorder.startTime;
                        Job tp0Var = amplitudeRecorder.amplitudeJob;
                        // The recorder field is cleared before stop runs, so a second call finds
                        // no recorder and ends with a null recording.
                        if (tp0Var != null) {
                            tp0Var.cancel(null);
                        }
                        amplitudeRecorder.recorder = null;
                        Object failure = unit;
                        // A failing stop is caught and kept as a Result.Failure rather than
                        // thrown, so release still runs and the failure only marks the recording
                        // as unusable.
                        try {
                            mediaRecorder.stop();
                        } catch (Throwable th) {
                            failure = new Result.Failure(th);
                        }
                        boolean z = failure instanceof Result.Failure;
                        mediaRecorder.release();
                        // A failed stop, a missing file or a take shorter than 700 ms gives null;
                        // a 650 ms take, for example, has its file deleted and the toast is shown.
                        if (z || file == null || currentTimeMillis < 700) {
                            if (file != null) {
                                file.delete();
                            }
                            recording = null;
                        } else {
                            String name = file.getName();
                            // Only an exact "ogg" extension gives audio/ogg, and a name without a
                            // dot yields "" and so audio/mp4.
                            String mimeType = StringsKt.substringAfterLast(name, '.', "").equals("ogg") ? "audio/ogg" : "audio/mp4";
                            ArrayList amplitudes = amplitudeRecorder.amplitudes;
                            ArrayList samples;
                            if (amplitudes.size() > 100) {
                                // Reduce the amplitudes to 100 samples, keeping the peak of each bucket
                                float step = amplitudes.size() / 100.0f;
                                samples = new ArrayList<>(100);
                                int bucket = 0;
                                while (bucket < 100) {
                                    int from = (int) (bucket * step);
                                    bucket++;
                                    int to = (int) (bucket * step);
                                    int size = amplitudes.size();
                                    // to is clamped to the list size and kept at least one past
                                    // from, so every bucket holds at least one value even when
                                    // rounding would leave it empty.
                                    if (to > size) {
                                        to = size;
                                    }
                                    int minTo = from + 1;
                                    if (to < minTo) {
                                        to = minTo;
                                    }
                                    Iterator iterator = amplitudes.subList(from, to).iterator();
                                    if (!iterator.hasNext()) {
                                        Errors.noSuchElement();
                                        return null;
                                    }
                                    float peak = ((Number) iterator.next()).floatValue();
                                    while (iterator.hasNext()) {
                                        peak = Math.max(peak, ((Number) iterator.next()).floatValue());
                                    }
                                    samples.add(Float.valueOf(peak));
                                }
                            } else {
                                // With 100 or fewer values, the recorder's own list is passed on,
                                // not a copy.
                                samples = amplitudes;
                            }
                            recording = new VoiceRecording(file, mimeType, currentTimeMillis, samples);
                        }
                    }
                    // A null recording, from any of the causes above, shows the toast and nothing
                    // is sent.
                    if (recording == null) {
                        ShareUtils.showToast(context, "Hold on a little longer to record");
                    } else {
                        File file2 = recording.file;
                        String absolutePath = file2.getAbsolutePath();
                        EventItem eventItem = (EventItem) mutableState2.getValue();
                        // The message carries the duration and the file's current byte length. It
                        // also carries the MIME type, the absolute path, the samples, and the
                        // event id from the second state, which is null when that state holds no
                        // EventItem.
                        roomTimeline.launchAction(new SendVoiceMessageCoroutine(recording.duration, file2.length(), recording.mimeType, roomTimeline, absolutePath, eventItem != null ? eventItem.eventId : null, recording.amplitudes, null));
                        // After the launch, the second state is cleared and the third is set to
                        // true.
                        mutableState2.setValue(null);
                        mutableState3.setValue(Boolean.TRUE);
                    }
                } else {
                    // Cancel path: the recorder is cancelled, its output file is deleted if
                    // present, and outputFile is cleared so the recorder no longer refers to the
                    // deleted file.
                    amplitudeRecorder.cancel();
                    File file3 = amplitudeRecorder.outputFile;
                    if (file3 != null) {
                        file3.delete();
                    }
                    amplitudeRecorder.outputFile = null;
                }
                return unit;
        }
    }
}

package unnamed;

import kotlinx.coroutines.Job;

/**
 * Marker interface that adds nothing beyond Job.
 */
public interface Cancellable extends Job {

}

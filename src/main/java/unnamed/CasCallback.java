/*
 * Callback that takes a CasResponse on success or a CasError on failure.
 */
package unnamed;

import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.CasResponse;

public interface CasCallback {
   void onSuccess(CasResponse response);
   void onError(CasError errorResponse);
}

package unnamed;

/**
 * Single-method callback handed a GoogleMapWrapper through onResult.
 */
public interface ResultListener5 {
   void onResult(GoogleMapWrapper result);
}

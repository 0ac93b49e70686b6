/*
 * Copies each holder's fields into the platform builder of the matching request, with one static
 * method per request kind and no state kept between calls.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Converts this package's requests to the platform's; its builders reject invalid ones. */
final class MeasurementRequests {
  static DeletionRequest prepareDeletion(RegistrationDeletion request) {
    // All four fields pass through unchanged, so a null or empty list reaches the builder exactly
    // as given.
    return new DeletionRequest.Builder().setOriginUris(request.originUris)
        .setDomainUris(request.domainUris).setStart(request.start).setEnd(request.end).build();
  }

  static WebSourceRegistrationRequest prepareWebSource(WebSourceParams request) {
    List<android.adservices.measurement.WebSourceParams> sources = new ArrayList<>();
    for (Uri uri : request.registrationUris) {
      // Every registration URI becomes its own params object, built from the URI alone and kept in
      // list order; no per-URI options are set.
      sources.add(new android.adservices.measurement.WebSourceParams.Builder(uri).build());
    }
    return new WebSourceRegistrationRequest.Builder(sources, request.topOriginUri)
        .setInputEvent(request.inputEvent).setAppDestination(request.appDestination)
        .setWebDestination(request.webDestination).build();
  }

  static WebTriggerRegistrationRequest prepareWebTrigger(WebTriggerParams request) {
    List<android.adservices.measurement.WebTriggerParams> triggers = new ArrayList<>();
    for (Uri uri : request.registrationUris) {
      triggers.add(new android.adservices.measurement.WebTriggerParams.Builder(uri).build());
    }
    // Trigger requests carry only the URIs and the destination, unlike web sources, which also
    // take the input event and two destinations.
    return new WebTriggerRegistrationRequest.Builder(triggers, request.destination).build();
  }
}

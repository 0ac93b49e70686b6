package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.List;

/**
 * A web source registration: the registration URIs seen on topOriginUri, with a null inputEvent
 * for a view rather than a click, and at least one of the two destinations set.
 */
public final class WebSourceParams {
  public final List<Uri> registrationUris;
  public final Uri topOriginUri;
  public final InputEvent inputEvent;
  public final Uri appDestination;
  public final Uri webDestination;

  public WebSourceParams(List<Uri> registrationUris, Uri topOriginUri, InputEvent inputEvent,
      Uri appDestination, Uri webDestination) {
    this.registrationUris = registrationUris;
    this.topOriginUri = topOriginUri;
    this.inputEvent = inputEvent;
    this.appDestination = appDestination;
    this.webDestination = webDestination;
  }
}

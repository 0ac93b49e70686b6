package app.measurement;

import android.net.Uri;

import java.util.List;

/** A web trigger registration: the registration URIs fired on destination. */
public final class WebTriggerParams {
  public final List<Uri> registrationUris;
  public final Uri destination;

  public WebTriggerParams(List<Uri> registrationUris, Uri destination) {
    this.registrationUris = registrationUris;
    this.destination = destination;
  }
}

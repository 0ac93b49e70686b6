package app.measurement;

import android.net.Uri;

import java.time.Instant;
import java.util.List;

/** What deleteRegistrations removes: registrations of these origins and domains in [start, end]. */
public final class RegistrationDeletion {
  public final List<Uri> originUris;
  public final List<Uri> domainUris;
  public final Instant start;
  public final Instant end;

  public RegistrationDeletion(List<Uri> originUris, List<Uri> domainUris, Instant start,
      Instant end) {
    this.originUris = originUris;
    this.domainUris = domainUris;
    this.start = start;
    this.end = end;
  }
}

package app.injection;

import com.solvetor.secondsms.services.MessagingServiceComponent;
import com.solvetor.secondsms.services.MyFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component; the messaging service's base casts its component to this type.
 */
public abstract class ServiceComponentBase implements GeneratedComponent, ServiceComponent,
    MessagingServiceComponent {
  public abstract void injectService(MyFirebaseMessagingService service);
}

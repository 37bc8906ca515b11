/*
 * Prints whether the factory hands out the same service and opaque service on repeated calls, and
 * which builder class it uses when none has been set; it then passes null as the builder and
 * checks whether the next request returns a different service.
 */
import com.mathworks.messageservice.MessageService;
import com.mathworks.messageservice.MessageServiceFactory;
import com.mathworks.messageservice.MessageServiceOpaque;

/** Gets the services from the factory with its default builder, then clears them. */
public class Example {
    public static void main(String[] args) {
        MessageService service = MessageServiceFactory.getMessageService();
        MessageServiceOpaque opaque = MessageServiceFactory.getMessageServiceOpaque();
        System.out.println("builder: " + MessageServiceFactory.getBuilder().getClass().getName());
        System.out.println("same service on second call: " + (service == MessageServiceFactory.getMessageService()));
        System.out.println("same opaque on second call: " + (opaque == MessageServiceFactory.getMessageServiceOpaque()));
        // Passing null as the builder is the step that clears the cached service, so the next call
        // can return a new one.
        MessageServiceFactory.setMessageServiceBuilder(null);
        System.out.println("new service after clearing: " + (service != MessageServiceFactory.getMessageService()));
    }
}

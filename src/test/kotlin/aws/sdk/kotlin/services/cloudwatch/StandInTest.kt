package aws.sdk.kotlin.services.cloudwatch

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import standin.CloudWatchStandIn

/**
 * Each test gets a client against a fresh stand-in of the service, started in-process on a free port.
 */
abstract class StandInTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own service and port.
     */
    private val standIn = CloudWatchStandIn()
    protected lateinit var client: CloudWatchClient

    @BeforeEach
    fun startStandIn() {
        val port = standIn.start()
        client = CloudWatchClient { endpointUrl = "http://127.0.0.1:$port" }
    }

    /**
     * Stopping after every test frees the port for the next.
     */
    @AfterEach
    fun stopStandIn() = standIn.stop()
}

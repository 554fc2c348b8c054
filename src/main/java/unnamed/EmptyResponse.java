package unnamed;

/** The body of a reply that carries no data: {}. */
public class EmptyResponse {
}

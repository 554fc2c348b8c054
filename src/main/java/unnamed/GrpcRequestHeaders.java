/*
 * Prebuilt request header entries shared by gRPC calls, created once in the static initializer:
 * https and http under the scheme name, POST and GET under the method name, application/grpc under
 * the content-type key, and te set to trailers.
 */
package unnamed;

public abstract class GrpcRequestHeaders {
   public static final Header2 contentTypeGrpc;
   public static final Header2 methodGet;
   public static final Header2 methodPost;
   public static final Header2 schemeHttp;
   public static final Header2 schemeHttps;
   public static final Header2 teTrailers;

   static {
      HeaderName headerName = Header2.SCHEME_HEADER;
      schemeHttps = new Header2(headerName, "https");
      schemeHttp = new Header2(headerName, "http");
      headerName = Header2.METHOD_HEADER;
      methodPost = new Header2(headerName, "POST");
      methodGet = new Header2(headerName, "GET");
      contentTypeGrpc = new Header2(GrpcHeaderKeys.CONTENT_TYPE.key, "application/grpc");
      teTrailers = new Header2("te", "trailers");
   }
}

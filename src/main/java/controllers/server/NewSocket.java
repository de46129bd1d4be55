/*
 * Accepts JSON websocket connections and gives each one its own user actor. For each connection,
 * an actor-backed source and a publisher sink are started first, which yields the reference used
 * to push outgoing frames. The injected parent actor is then asked to create a user actor for that
 * reference, a random identifier and the client's IP. When it replies, a flow is built that sends
 * incoming frames to the user actor and streams outgoing frames from the publisher. The user actor
 * is stopped when the flow ends, and a failure while setting up returns a 500 instead of opening
 * the socket.
 */
package controllers.server;

import akka.NotUsed;
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Status;
import akka.japi.Pair;
import akka.pattern.Patterns;
import akka.stream.Materializer;
import akka.stream.OverflowStrategy;
import akka.stream.javadsl.AsPublisher;
import akka.stream.javadsl.Flow;
import akka.stream.javadsl.Keep;
import akka.stream.javadsl.Sink;
import akka.stream.javadsl.Source;

import com.fasterxml.jackson.databind.JsonNode;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.websocket.ClientLogger;
import com.draradex.noms.websocket.ClientParentActor;

import java.util.concurrent.CompletionStage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

import play.libs.F;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;
import play.mvc.WebSocket;

import scala.compat.java8.FutureConverters;
import scala.concurrent.Future;

@Singleton
public class NewSocket extends GlobalController  {

    /**
     * Parent actor bound under the name "clientParent". It receives the Create messages and
     * replies with the new user actor.
     */
    private final ActorRef clientParentActor;
    private final Materializer materializer;
    private final ActorSystem actorSystem;


    @Inject
    public NewSocket(
            ActorSystem actorSystem,
            Materializer materializer,
            @Named("clientParent") ActorRef clientParentActor) {
        this.clientParentActor = clientParentActor;
        this.materializer = materializer;
        this.actorSystem = actorSystem;
    }

    /**
     * A successful setup is wrapped as Right, which accepts the socket. Any failure in the chain
     * turns into Left through logException.
     */
    public WebSocket ws() {
        return WebSocket.Json.acceptOrResult(request -> {

            CompletionStage<Flow<JsonNode, JsonNode, NotUsed>> future = wsFutureFlow(request);

            CompletionStage<F.Either<Result, Flow<JsonNode, JsonNode, ?>>> stage = future.thenApplyAsync(F.Either::Right);
            return stage.exceptionally(this::logException);

        });
    }

    private CompletionStage<Flow<JsonNode, JsonNode, NotUsed>> wsFutureFlow(Http.RequestHeader req) {

        // These are started before the user actor exists because the Create message must carry
        // webSocketOut.
        Pair<ActorRef, Publisher<JsonNode>> pair = createWebSocketConnections();
        ActorRef webSocketOut = pair.first();
        Publisher<JsonNode> webSocketIn = pair.second();

        String id = NSystem.getRandomIdentifier(8);
        CompletionStage<ActorRef> userActorFuture = createUserActor(id, webSocketOut, req);
        return userActorFuture.thenApplyAsync(userActor ->
                createWebSocketFlow(webSocketIn, userActor));
    }

    private CompletionStage<ActorRef> createUserActor(String id, ActorRef webSocketOut,
                                                      Http.RequestHeader req) {
        // If the parent does not reply within 100 ms, the ask future fails with a timeout and the
        // connection is refused with a 500.
        long timeoutMillis = 100L;


        Future<Object> stage = Patterns.ask(
                clientParentActor,
                new ClientParentActor.Create(id, webSocketOut, RequestHelper.ipAddress(req)),
                timeoutMillis
        );
        // A reply that is not an ActorRef fails the cast, and the connection is refused with a 500
        // as well.
        return FutureConverters.toJava(stage).thenApply(stageObj -> (ActorRef) stageObj);
    }

    private Pair<ActorRef, Publisher<JsonNode>> createWebSocketConnections() {
        // Holds up to 10 outgoing frames. When the buffer is full, dropTail discards the youngest
        // buffered frame to make room for the new one.
        Source<JsonNode, ActorRef> source = Source.actorRef(
                10,
                OverflowStrategy.dropTail()
        );
        // WITHOUT_FANOUT allows a single subscriber, which is the Source.fromPublisher in
        // createWebSocketFlow.
        Sink<JsonNode, Publisher<JsonNode>> sink = Sink.asPublisher(
                AsPublisher.WITHOUT_FANOUT
        );
        // Keep.both returns the actor reference for pushing frames together with the publisher
        // that reads them.
        return source
                .toMat(sink, Keep.both())
                .run(materializer);
    }

    @NotNull
    private F.Either<Result, Flow<JsonNode, JsonNode, ?>> logException(Throwable throwable) {
        ClientLogger.logger.error("NewSocket - Cannot create websocket", throwable);
        Result result = Results.internalServerError("error");
        return F.Either.Left(result);
    }

    private Flow<JsonNode, JsonNode, NotUsed> createWebSocketFlow(Publisher<JsonNode> webSocketIn, ActorRef userActor) {
        // Each incoming frame is sent to the user actor. When the client side completes, the actor
        // receives Status.Success("success").
        Sink<JsonNode, NotUsed> sink = Sink.actorRef(
                userActor,
                new Status.Success("success")
        );
        Source<JsonNode, NotUsed> source = Source.fromPublisher(webSocketIn);
        Flow<JsonNode, JsonNode, NotUsed> flow = Flow.fromSinkAndSource(sink, source);

        // The whenComplete callback runs on both normal completion and failure, so the user actor
        // is stopped in either case.
        return flow.watchTermination((ignore, termination) -> {
            termination.whenComplete((done, throwable) -> {
                actorSystem.stop(userActor);
            });
            return NotUsed.getInstance();
        });
    }

}

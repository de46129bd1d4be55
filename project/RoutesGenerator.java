import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import play.routes.compiler.InjectedRoutesGenerator$;
import play.routes.compiler.RoutesCompilationError;
import play.routes.compiler.RoutesCompiler;
import scala.collection.JavaConverters;
import scala.collection.Seq;
import scala.util.Either;

/**
 * Build tool, not part of the program: writes router.Routes and router.RoutesPrefix (the forwards
 * router only) from conf/routes with Play's routes compiler, as Play's sbt plugin does for a Java
 * project. The reverse routers are committed under src/main/scala/controllers and are not made here.
 * Run by exec-maven-plugin in generate-sources (pom.xml), as a Java single-file source:
 *
 *   java -cp (routes-compiler_2.12 and its dependencies) project/RoutesGenerator.java conf/routes target/generated-sources/routes
 *
 * A file is rewritten only when its text changes, so an unchanged conf/routes recompiles nothing. A
 * missing conf/routes leaves the output folder empty.
 */
public class RoutesGenerator {

    /**
     * The imports Play's sbt plugin gives the routes of a Java project, and controllers.Assets, since
     * the routes write the asset type as Assets.Asset (ROUTES.txt) and router.Routes is not in package
     * controllers. A `request: Request` parameter needs no import: the compiler writes it out as
     * play.mvc.Http.Request.
     */
    static final List<String> IMPORTS = Arrays.asList(
            "controllers.Assets.Asset",
            "play.libs.F",
            "controllers.Assets");

    public static void main(String[] args) throws IOException {
        File routes = new File(args[0]);
        Path out = Path.of(args[1]);
        Path tmp = Files.createTempDirectory("routes");
        boolean failed = false;
        try {
            if (routes.isFile()) {
                RoutesCompiler.RoutesCompilerTask task = new RoutesCompiler.RoutesCompilerTask(routes,
                        JavaConverters.asScalaBuffer(IMPORTS), true, false, false);
                Either<Seq<RoutesCompilationError>, Seq<File>> result =
                        RoutesCompiler.compile(task, InjectedRoutesGenerator$.MODULE$, tmp.toFile());
                if (result.isLeft()) {
                    for (RoutesCompilationError e : JavaConverters.seqAsJavaList(result.left().get())) {
                        Object line = e.line().isEmpty() ? "?" : e.line().get();
                        System.err.println(e.source() + ":" + line + ": " + e.message());
                    }
                    failed = true;
                }
            } else {
                System.out.println("RoutesGenerator: no " + routes + ", no router generated");
            }
            if (!failed) {
                sync(tmp, out);
            }
        } finally {
            delete(tmp);
        }
        if (failed) {
            System.exit(1);
        }
    }

    /** Makes out hold what tmp holds, writing only the files whose text differs. */
    static void sync(Path tmp, Path out) throws IOException {
        Set<Path> made = files(tmp);
        for (Path rel : made) {
            Path target = out.resolve(rel);
            byte[] text = Files.readAllBytes(tmp.resolve(rel));
            if (!Files.isRegularFile(target) || !Arrays.equals(text, Files.readAllBytes(target))) {
                Files.createDirectories(target.getParent());
                Files.write(target, text);
                System.out.println("RoutesGenerator: wrote " + target);
            }
        }
        for (Path rel : files(out)) {
            if (!made.contains(rel)) {
                Files.delete(out.resolve(rel));
            }
        }
    }

    static Set<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return Set.of();
        }
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).map(dir::relativize).collect(Collectors.toSet());
        }
    }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}

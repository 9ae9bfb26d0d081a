package lambdas;

import app.applinks.AppLink;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.Pair;

/**
 * A function that carries one argument; kind selects the body. Kind 13 takes the app's links and a
 * (link key, fallback address) pair, and gives the address of the link with that key, or the
 * fallback when no link has it.
 */
public final class ArgumentFunctionDispatcher implements Function {
    public final Object argument;
    public final int kind;

    public ArgumentFunctionDispatcher(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 13:
            default: {
                Pair pair = (Pair) this.argument;
                for (AppLink link : (List<AppLink>) o) {
                    if (link.key != null && link.key.equals(pair.getFirst())) {
                        return link.url;
                    }
                }
                return pair.getSecond();
            }
        }
    }
}

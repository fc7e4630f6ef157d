// Stand-in for the in_app_purchase plugin's Pigeon reply adapter: hands the result to the completion.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements Function1 {
  public final Function1 completion;

  public ReplyHandler(int kind, Function1 completion) {
    this.completion = completion;
  }

  @Override
  public Object invoke(Object result) {
    return completion.invoke(result);
  }
}

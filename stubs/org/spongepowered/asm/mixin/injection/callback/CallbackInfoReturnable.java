// Stand-in for Mixin's callback: the value that a method returns, which a handler may replace.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R returnValue;
    public CallbackInfoReturnable(R returnValue) { this.returnValue = returnValue; }
    public R getReturnValue() { return returnValue; }
    public int getReturnValueI() { return (Integer) returnValue; }
    /**
     * Accepts any value; Mixin throws unless the injection is cancellable.
     */
    public void setReturnValue(R returnValue) { this.returnValue = returnValue; }
}

/*
 * Holds an array of Processor instances, kept exactly as passed in.
 */
package unnamed;

public final class ProcessorChain
{
    public final Processor[] processors;

    public ProcessorChain(Processor... processors)
    {
        this.processors = processors;
    }
}

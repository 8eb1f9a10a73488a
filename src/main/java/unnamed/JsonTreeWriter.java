/*
 * Builds an in-memory tree of JSON elements from JsonWriter calls instead of writing text.
 * beginArray and beginObject attach a new container to the current parent through put, then push
 * it on stack. The matching end call checks its type and pops it. name keeps a pending member name
 * that the next value or container uses up. A value written while stack is empty becomes product,
 * the finished top-level result, and close requires every container to be ended before it pushes
 * the CLOSED marker.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public final class JsonTreeWriter extends JsonWriter
{
    // The tree writer never writes characters; any use of this writer is an error.
    public static final NullWriter NULL_WRITER = new NullWriter();
    public static final JsonPrimitive CLOSED = new JsonPrimitive( "closed" );

    /**
     * Open containers, innermost last; after close it holds only CLOSED.
     */
    public final ArrayList stack = new ArrayList<>();

    /**
     * Pending member name set by name() and cleared by the next put; while it is non-null, the end
     * calls and a second name() are refused.
     */
    public String name;
    /**
     * Top-level result; starts as JsonNull.INSTANCE and is replaced by each put made while stack
     * is empty.
     */
    public JsonElement product = JsonNull.INSTANCE;

    public JsonTreeWriter()
    {
        super( NULL_WRITER );
    }

    public JsonElement peek()
    {
        // Precondition: stack is non-empty, otherwise get(-1) throws IndexOutOfBoundsException.
        return (JsonElement) stack.get( stack.size() - 1 );
    }

    public void put( JsonElement value )
    {
        // With a pending name, the value becomes that member of the object on top, which name()
        // has already checked is an object.
        if( name != null )
            {
            boolean b = SearchKeys;
            // A JsonNull member is dropped unless SearchKeys is set, yet the name is still
            // cleared, so name("a") then nullValue() leaves the object without "a".
            if( !(value instanceof JsonNull) || b )
                {
                final JsonObjectNode object = (JsonObjectNode) peek();
                object.members.put( name, value );
                }

            name = null;
            }
        else if( stack.isEmpty() )
            {
            product = value;
            }
        else
            {
            // Without a name, the only valid container is an array; a bare value put straight into
            // an object throws.
            final JsonElement element = peek();
            if( !(element instanceof JsonArray) )
                throw new IllegalStateException();

            // A missing element is stored as JSON null
            if( value == null )
                value = JsonNull.INSTANCE;
            ((JsonArray) element).elements.add( value );
            }
    }

    @Override
    public void beginArray() throws IOException
    {
        final JsonArray node = new JsonArray();
        final JsonArray value = node;
        // put comes before the push so the new array is attached to its parent, or becomes
        // product, while the parent is still on top.
        put( value );
        final ArrayList target = stack;
        target.add( value );
    }

    @Override
    public void endArray() throws IOException
    {
        // Ending with a pending name would lose that member, so it is refused, as is ending an
        // object with endArray.
        if( stack.isEmpty()
            || name != null )
            throw new IllegalStateException();

        final JsonElement peek = peek();
        if( !(peek instanceof JsonArray) )
            throw new IllegalStateException();

        final ArrayList stackList = stack;
        stackList.remove( stackList.size() - 1 );
    }

    @Override
    public void beginObject() throws IOException
    {
        final JsonObjectNode node = new JsonObjectNode();
        final JsonObjectNode value = node;
        put( value );
        final ArrayList target = stack;
        target.add( value );
    }

    @Override
    public void endObject() throws IOException
    {
        if( stack.isEmpty()
            || name != null )
            throw new IllegalStateException();

        final JsonElement peek = peek();
        if( !(peek instanceof JsonObjectNode) )
            throw new IllegalStateException();

        final ArrayList stackList = stack;
        stackList.remove( stackList.size() - 1 );
    }

    @Override
    public JsonWriter name( String name ) throws IOException
    {
        // A name is valid only directly inside an object, and only one may be pending at a time.
        if( stack.isEmpty()
            || this.name != null )
            throw new IllegalStateException();

        final JsonElement peek = peek();
        if( !(peek instanceof JsonObjectNode) )
            throw new IllegalStateException();

        this.name = name;
        return this;
    }

    @Override
    public void value( String value ) throws IOException
    {
        if( value == null )
            {
            final JsonNull jsonNull = JsonNull.INSTANCE;
            put( jsonNull );
            }
        else put( new JsonPrimitive( value ) );
    }

    @Override
    public JsonWriter nullValue() throws IOException
    {
        final JsonNull value = JsonNull.INSTANCE;
        put( value );
        return this;
    }

    @Override
    public void value( boolean value ) throws IOException
    {
        final JsonPrimitive value1 = new JsonPrimitive( Boolean.valueOf( value ) );
        put( value1 );
    }

    @Override
    public void value( Boolean value ) throws IOException
    {
        if( value == null )
            {
            final JsonNull jsonNull = JsonNull.INSTANCE;
            put( jsonNull );
            }
        else
            {
            final JsonPrimitive value1 = new JsonPrimitive( value );
            put( value1 );
            }
    }

    @Override
    public void value( Number value ) throws IOException
    {
        if( value == null )
            {
            final JsonNull jsonNull = JsonNull.INSTANCE;
            put( jsonNull );
            }
        else
            {
            // Unless lenient, NaN and infinite values are refused because JSON text cannot express
            // them; value(Double.NaN) throws IllegalArgumentException.
            boolean lenient = this.lenient;
            if( !lenient )
                {
                final double doubleValue = value.doubleValue();
                if( Double.isNaN( doubleValue )
                    || Double.isInfinite( doubleValue ) )
                    {
                    StringBuilder builder = new StringBuilder()
                        .append(  "JSON forbids NaN and infinities: " );
                    builder.append( value );
                    throw new IllegalArgumentException(
                        builder.toString() );
                    }
                }
            final JsonPrimitive value1 = new JsonPrimitive( value );
            put( value1 );
            }
    }

    @Override
    public void value( long value ) throws IOException
    {
        final JsonPrimitive jsonPrimitive = new JsonPrimitive( Long.valueOf( value ) );
        put( jsonPrimitive );
    }

    /**
     * Nothing is buffered, so there is nothing to flush.
     */
    @Override
    public void flush() throws IOException
    {
    }

    @Override
    public void close() throws IOException
    {
        // Every begun array or object must be ended first.
        if( !stack.isEmpty()  )
            throw new IOException( "Incomplete document" );
        // After this, later writes fail: put, name and the end calls all find a top that is
        // neither an array nor an object, and a second close sees a non-empty stack.
        stack.add( CLOSED );
    }

    /**
     * Exists only to satisfy the superclass constructor; write, flush and close all throw
     * AssertionError.
     */
    public static final class NullWriter extends Writer
    {
        @Override
        public void write( char [] cbuf, int off, int len )
        {
            throw new AssertionError();
        }

        @Override
        public void flush()
            throws IOException
        {
            throw new AssertionError();
        }

        @Override
        public void close()
            throws IOException
        {
            throw new AssertionError();
        }
    }
}

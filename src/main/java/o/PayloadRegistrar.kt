/*
 * Builds and registers 21 singleton bean definitions with the BinderWrapper it receives, one for
 * each payload, media-type, storage and lookup type. Every definition is made the same way: take a
 * factory from a holder object, fetch a fresh ClientIdentity, mark it ConnectionState.Singleton,
 * attach Registrations.items, and wrap the result in a BeanHolder. Each holder is registered with
 * the wrapper first, then added to the wrapper's instances list if the wrapper is eager, and
 * finally paired with the wrapper through a Binding. Because write runs top to bottom with no
 * branching beyond the eager check, the registration order always matches the source order below.
 */
package o

/**
 * Extending ArityLambda with arity 1 and implementing Function1 lets this object be passed
 * wherever a one-argument (BinderWrapper) -> Unit callback is expected; the arity value matches
 * the single BinderWrapper parameter of invoke.
 */
internal object PayloadRegistrar : ArityLambda<Unit>(1), Function1<BinderWrapper, Unit> {
    /**
     * Entry point used when the object is called as a function; it holds no logic of its own, so
     * any change to what gets registered belongs in write.
     */
    override fun invoke(binderWrapper: BinderWrapper) {
        // Delegates directly, so calling the object and calling write have the same effect, and
        // running either twice repeats all 21 registrations on the same wrapper.
        write(binderWrapper)
    }

    // Registers one singleton definition per type; eager modules also queue it for creation at start.
    fun write(binderWrapper: BinderWrapper) {
        // Each block reads its factory from a separate holder's factory field; this value becomes
        // the fourth BeanDefinition argument and is the only input that differs from block to
        // block apart from the resolved type key.
        val method = OctetStreamFactory.factory
        // identity() is called again in every block rather than once at the top, so each
        // definition carries its own returned ClientIdentity instead of sharing one reference.
        val identity: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        // Every one of the 21 blocks uses ConnectionState.Singleton, so no definition in this
        // method is set up with any other state.
        val connectionState = ConnectionState.Singleton
        // Registrations.items is read anew for each definition and passed as the last constructor
        // argument, so every definition gets whatever that field holds at the moment its block
        // runs.
        val defs = Registrations.items
        // The type key comes from TypeResolver.resolve on a Java class object; the third argument
        // is null in every block of this method.
        val def = BeanDefinition(identity, TypeResolver.resolve(OctetStreamComponent::class.java), null, method, connectionState, defs)
        // The BeanDefinition is wrapped before registration, and the same holder object is then
        // used for the register call, the eager list and the Binding, so all three refer to one
        // instance.
        val definition = BeanHolder(def)
        // Registration happens before the eager check, so a definition is always known to the
        // wrapper even when it is not queued in instances.
        binderWrapper.register(definition)
        // Example: with eager true, instances grows by 21 entries in source order,
        // OctetStreamComponent's holder first and DeleteDatabaseComponent's last; with eager
        // false, instances is left untouched while all 21 holders are still registered.
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition)
        }
        // Closes the block by constructing a Binding from the wrapper and this block's holder; the
        // next block starts over with its own locals, and no value is carried between blocks.
        Binding(binderWrapper, definition)
        // From here on the pattern repeats unchanged, with only the factory holder and the
        // resolved class changing; a new registration should copy a whole block, including the
        // eager check and the Binding step.
        val method2 = PayloadDataFactory.factory
        val identity2: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState2 = ConnectionState.Singleton
        val defs2 = Registrations.items
        val def2 = BeanDefinition(identity2, TypeResolver.resolve(PayloadData::class.java), null, method2, connectionState2, defs2)
        val definition2 = BeanHolder(def2)
        binderWrapper.register(definition2)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition2)
        }
        Binding(binderWrapper, definition2)
        val method3 = ApplicationJsonFactory.factory
        val identity3: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState3 = ConnectionState.Singleton
        val defs3 = Registrations.items
        val def3 = BeanDefinition(identity3, TypeResolver.resolve(ApplicationJsonComponent::class.java), null, method3, connectionState3, defs3)
        val definition3 = BeanHolder(def3)
        binderWrapper.register(definition3)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition3)
        }
        Binding(binderWrapper, definition3)
        val method4 = SetDataFactory.factory
        val identity4: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState4 = ConnectionState.Singleton
        val defs4 = Registrations.items
        val def4 = BeanDefinition(identity4, TypeResolver.resolve(SetDataComponent::class.java), null, method4, connectionState4, defs4)
        val definition4 = BeanHolder(def4)
        binderWrapper.register(definition4)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition4)
        }
        Binding(binderWrapper, definition4)
        val method5 = MediaTypeWrapperFactory.factory
        val identity5: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState5 = ConnectionState.Singleton
        val defs5 = Registrations.items
        // MediaType is resolved here directly, while a separate block below resolves
        // MediaType.Companion and another resolves MediaTypeComponent, so these are three distinct
        // type keys, each backed by its own factory.
        val def5 = BeanDefinition(identity5, TypeResolver.resolve(MediaType::class.java), null, method5, connectionState5, defs5)
        val definition5 = BeanHolder(def5)
        binderWrapper.register(definition5)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition5)
        }
        Binding(binderWrapper, definition5)
        val method6 = MediaTypeFactory.factory
        val identity6: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState6 = ConnectionState.Singleton
        val defs6 = Registrations.items
        val def6 = BeanDefinition(identity6, TypeResolver.resolve(MediaTypeComponent::class.java), null, method6, connectionState6, defs6)
        val definition6 = BeanHolder(def6)
        binderWrapper.register(definition6)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition6)
        }
        Binding(binderWrapper, definition6)
        val method7 = DeletePayloadFilesFactory.factory
        val identity7: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState7 = ConnectionState.Singleton
        val defs7 = Registrations.items
        val def7 = BeanDefinition(identity7, TypeResolver.resolve(DeletePayloadFilesComponent::class.java), null, method7, connectionState7, defs7)
        val definition7 = BeanHolder(def7)
        binderWrapper.register(definition7)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition7)
        }
        Binding(binderWrapper, definition7)
        // This block takes its factory from ReflectiveLoader rather than a holder named after the
        // type, but it is otherwise built exactly like the others.
        val method8 = ReflectiveLoader.factory
        val identity8: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState8 = ConnectionState.Singleton
        val defs8 = Registrations.items
        // Each resolved class appears only once in this method; how register treats a second
        // definition for the same key is not decided here, so keep keys unique when adding blocks.
        val def8 = BeanDefinition(identity8, TypeResolver.resolve(LoadResult::class.java), null, method8, connectionState8, defs8)
        val definition8 = BeanHolder(def8)
        binderWrapper.register(definition8)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition8)
        }
        Binding(binderWrapper, definition8)
        val method9 = MediaTypeCompanionFactory.factory
        val identity9: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState9 = ConnectionState.Singleton
        val defs9 = Registrations.items
        // The companion class object is registered as a type key of its own, so a lookup for
        // MediaType and a lookup for MediaType.Companion resolve to different definitions built by
        // different factories.
        val def9 = BeanDefinition(identity9, TypeResolver.resolve(MediaType.Companion::class.java), null, method9, connectionState9, defs9)
        val definition9 = BeanHolder(def9)
        binderWrapper.register(definition9)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition9)
        }
        Binding(binderWrapper, definition9)
        val method10 = IndexFactory.factory
        val identity10: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState10 = ConnectionState.Singleton
        val defs10 = Registrations.items
        val def10 = BeanDefinition(identity10, TypeResolver.resolve(IndexComponent::class.java), null, method10, connectionState10, defs10)
        val definition10 = BeanHolder(def10)
        binderWrapper.register(definition10)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition10)
        }
        Binding(binderWrapper, definition10)
        val method11 = EnqueuePayloadFactory.factory
        val identity11: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState11 = ConnectionState.Singleton
        val defs11 = Registrations.items
        val def11 = BeanDefinition(identity11, TypeResolver.resolve(EnqueuePayloadComponent::class.java), null, method11, connectionState11, defs11)
        val definition11 = BeanHolder(def11)
        binderWrapper.register(definition11)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition11)
        }
        Binding(binderWrapper, definition11)
        val method12 = ReadPayloadFactory.factory
        val identity12: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState12 = ConnectionState.Singleton
        val defs12 = Registrations.items
        val def12 = BeanDefinition(identity12, TypeResolver.resolve(ReadPayloadComponent::class.java), null, method12, connectionState12, defs12)
        val definition12 = BeanHolder(def12)
        binderWrapper.register(definition12)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition12)
        }
        Binding(binderWrapper, definition12)
        val method13 = JsonCpFactory.factory
        val identity13: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState13 = ConnectionState.Singleton
        val defs13 = Registrations.items
        val def13 = BeanDefinition(identity13, TypeResolver.resolve(JsonCpHolder::class.java), null, method13, connectionState13, defs13)
        val definition13 = BeanHolder(def13)
        binderWrapper.register(definition13)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition13)
        }
        Binding(binderWrapper, definition13)
        val method14 = DeleteFactory.factory
        val identity14: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState14 = ConnectionState.Singleton
        val defs14 = Registrations.items
        val def14 = BeanDefinition(identity14, TypeResolver.resolve(DeleteComponent::class.java), null, method14, connectionState14, defs14)
        val definition14 = BeanHolder(def14)
        binderWrapper.register(definition14)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition14)
        }
        Binding(binderWrapper, definition14)
        val method15 = SubTypeFactory.factory
        val identity15: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState15 = ConnectionState.Singleton
        val defs15 = Registrations.items
        val def15 = BeanDefinition(identity15, TypeResolver.resolve(SubTypeComponent::class.java), null, method15, connectionState15, defs15)
        val definition15 = BeanHolder(def15)
        binderWrapper.register(definition15)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition15)
        }
        Binding(binderWrapper, definition15)
        val method16 = ColumnFactory.factory
        val identity16: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState16 = ConnectionState.Singleton
        val defs16 = Registrations.items
        // Column is resolved as a plain class, like PayloadQueue and StringLookup further down,
        // rather than through a Component-suffixed type, but its definition is built the same way.
        val def16 = BeanDefinition(identity16, TypeResolver.resolve(Column::class.java), null, method16, connectionState16, defs16)
        val definition16 = BeanHolder(def16)
        binderWrapper.register(definition16)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition16)
        }
        Binding(binderWrapper, definition16)
        val method17 = AddPayloadFactory.factory
        val identity17: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState17 = ConnectionState.Singleton
        val defs17 = Registrations.items
        val def17 = BeanDefinition(identity17, TypeResolver.resolve(AddPayloadComponent::class.java), null, method17, connectionState17, defs17)
        val definition17 = BeanHolder(def17)
        binderWrapper.register(definition17)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition17)
        }
        Binding(binderWrapper, definition17)
        val method18 = StringAccessorFactory.factory
        val identity18: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState18 = ConnectionState.Singleton
        val defs18 = Registrations.items
        // StringLookup is the key here while the factory comes from StringAccessorFactory; the key
        // and the factory are chosen independently in each block, so a mismatch would only show up
        // when the factory runs.
        val def18 = BeanDefinition(identity18, TypeResolver.resolve(StringLookup::class.java), null, method18, connectionState18, defs18)
        val definition18 = BeanHolder(def18)
        binderWrapper.register(definition18)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition18)
        }
        Binding(binderWrapper, definition18)
        val method19 = ReadPayloadsFactory.factory
        val identity19: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState19 = ConnectionState.Singleton
        val defs19 = Registrations.items
        val def19 = BeanDefinition(identity19, TypeResolver.resolve(ReadPayloadsComponent::class.java), null, method19, connectionState19, defs19)
        val definition19 = BeanHolder(def19)
        binderWrapper.register(definition19)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition19)
        }
        Binding(binderWrapper, definition19)
        val method20 = PayloadQueueFactory.factory
        val identity20: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState20 = ConnectionState.Singleton
        val defs20 = Registrations.items
        val def20 = BeanDefinition(identity20, TypeResolver.resolve(PayloadQueue::class.java), null, method20, connectionState20, defs20)
        val definition20 = BeanHolder(def20)
        binderWrapper.register(definition20)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition20)
        }
        Binding(binderWrapper, definition20)
        // This is the last of the 21 definitions, so with an eager wrapper its holder ends up at
        // the tail of instances.
        val method21 = DeleteDatabaseFactory.factory
        val identity21: ClientIdentity = ViewPopups.CustomActionResultReceiver.identity()
        val connectionState21 = ConnectionState.Singleton
        val defs21 = Registrations.items
        val def21 = BeanDefinition(identity21, TypeResolver.resolve(DeleteDatabaseComponent::class.java), null, method21, connectionState21, defs21)
        val definition21 = BeanHolder(def21)
        binderWrapper.register(definition21)
        if (binderWrapper.eager) {
            binderWrapper.instances.add(definition21)
        }
        // Final Binding of the method; after it returns, the wrapper holds all 21 registrations,
        // and nothing here removes or replaces any of them.
        Binding(binderWrapper, definition21)
    }
}

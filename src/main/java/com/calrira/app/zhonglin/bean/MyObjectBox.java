/*
 * Builds the ObjectBox store setup for KcInfo and UserBean. builder() feeds the binary model from
 * getModel into a BoxStoreBuilder and registers each entity's EntityInfo singleton. getModel
 * declares each entity and property with the ids and uids that KcInfo_ and UserBean_ use, plus the
 * highest entity, index and relation ids, so the store can match stored data to the classes. The
 * returned builder is not yet built into a store.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Both singletons must be registered, since each supplies the property list, id getter and
        // cursor factory for its entity.
        builder.entity(KcInfo_.__INSTANCE);
        builder.entity(UserBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id recorded is 3, above the ids 1 and 2 declared below, so no entity
        // in this model uses id 3.
        modelBuilder.lastEntityId(3, 1231134258840276047L);
        // No indexes or relations are declared in this model.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // KcInfo
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KcInfo");
        // Entity id 2 must match KcInfo_.__ENTITY_ID. 29 and its uid are those of byJs, the
        // highest property id.
        entityBuilder.id(2, 3890630223978572636L).lastPropertyId(29, 5517743129604418851L);
        entityBuilder.flags(1);
        // Declaration order matches __ALL_PROPERTIES in KcInfo_, and each .id(...) value is the
        // third argument of the matching Property there; for example num is declared second, with
        // model id 18.
        entityBuilder.property("id", 6)
        .id(1, 6021452394084697766L).flags(1);
        entityBuilder.property("num", 9)
        .id(18, 1267132738827862292L);
        entityBuilder.property("kcId", 9)
        .id(2, 7827830608367854648L);
        entityBuilder.property("brand", 9)
        .id(3, 8206090098625780636L);
        entityBuilder.property("bh", 9)
        .id(4, 8657337321041606734L);
        entityBuilder.property("breed", 9)
        .id(6, 6720058722194778370L);
        entityBuilder.property("level", 9)
        .id(7, 667020335302405178L);
        entityBuilder.property("width", 9)
        .id(8, 619086643739296334L);
        entityBuilder.property("thickness", 9)
        .id(9, 848911663928378902L);
        entityBuilder.property("length", 9)
        .id(10, 6188444103612738835L);
        entityBuilder.property("ps", 9)
        .id(11, 3011669838109795534L);
        entityBuilder.property("js", 9)
        .id(12, 5954121569655196394L);
        entityBuilder.property("cw", 9)
        .id(13, 2735163174578675309L);
        entityBuilder.property("isSelect", 1)
        .id(14, 3541852586361515105L).flags(4);
        entityBuilder.property("square", 9)
        .id(19, 3045535030129047595L);
        entityBuilder.property("lastjs", 9)
        .id(20, 5979566077839345320L);
        entityBuilder.property("lastfs", 9)
        .id(21, 2252636790504909683L);
        entityBuilder.property("squareShow", 9)
        .id(22, 7892218816293572040L);
        entityBuilder.property("standard", 9)
        .id(23, 7670292593525151007L);
        entityBuilder.property("oldJs", 9)
        .id(24, 2401970974234654183L);
        entityBuilder.property("oldFs", 9)
        .id(25, 1987405889676482393L);
        entityBuilder.property("kcjs", 9)
        .id(26, 7503036339804078297L);
        entityBuilder.property("kcfs", 9)
        .id(27, 1842570912942354497L);
        entityBuilder.property("originalJs", 9)
        .id(28, 8698315337990554694L);
        entityBuilder.property("byJs", 9)
        .id(29, 5517743129604418851L);
        entityBuilder.entityDone();

        // UserBean
        entityBuilder = modelBuilder.entity("UserBean");
        // Entity id 1 must match UserBean_.__ENTITY_ID; 19 and its uid are those of wxLogin, the
        // highest property id. No UserBean property uses model ids 3, 6, 7, 9, 10 or 11.
        entityBuilder.id(1, 3478027389734773084L).lastPropertyId(19, 9014780622072027996L);
        entityBuilder.flags(1);
        // This id takes flags 3, while KcInfo's id takes flags 1; UserBean_ declares this id as
        // Long, and KcInfo_ declares its id as long.
        entityBuilder.property("id", 6)
        .id(1, 1549451914623435350L).flags(3);
        entityBuilder.property("userId", 9)
        .id(2, 804501950399618700L);
        entityBuilder.property("role", 9)
        .id(12, 7932683392776980133L);
        entityBuilder.property("avatar", 9)
        .id(4, 505285014111285933L);
        entityBuilder.property("name", 9)
        .id(5, 7588680128705615726L);
        entityBuilder.property("tel", 9)
        .id(13, 8117470356224302681L);
        entityBuilder.property("renzheng", 9)
        .id(8, 2977967924318067618L);
        entityBuilder.property("rzType", 9)
        .id(14, 427276836455385720L);
        entityBuilder.property("companyMy", 9)
        .id(15, 997061805706480855L);
        entityBuilder.property("cph", 9)
        .id(16, 5765753038030213330L);
        entityBuilder.property("password", 9)
        .id(17, 8125051098007190940L);
        entityBuilder.property("account", 9)
        .id(18, 4164304860817675828L);
        entityBuilder.property("wxLogin", 9)
        .id(19, 9014780622072027996L);
        entityBuilder.entityDone();

        // The serialized model is passed to the BoxStoreBuilder constructor, and it is rebuilt on
        // every builder() call.
        return modelBuilder.build();
    }
}
